// Stand-in for the SweetAlertDialog of com.ontbee.legacyforks.cn.pedant.SweetAlert, which no
// registry serves: a small working replacement written from this app's calls. A plain dialog with
// the title and the confirm (android.R.id.button1) and cancel (android.R.id.button2) buttons; the
// alert type's animated icon is left out.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Setters only store values, and onCreate reads them once, so setter calls made after the dialog
 * is first shown change nothing in this stub. In the library, setters such as setTitleText also
 * update views that were already built.
 */
public class SweetAlertDialog extends Dialog {
    public static final int WARNING_TYPE = 3;

    private String titleText;
    private String confirmText = "OK";
    private String cancelText = "Cancel";
    private boolean showCancel = false;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    /**
     * alertType is ignored, so every type gives the same dialog.
     */
    public SweetAlertDialog(Context context, int alertType) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        TextView title = new TextView(getContext());
        title.setText(titleText);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        if (showCancel) {
            buttons.addView(button(android.R.id.button2, cancelText, cancelClickListener));
        }
        buttons.addView(button(android.R.id.button1, confirmText, confirmClickListener));
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * A button without a listener closes the dialog.
     */
    private Button button(int id, String text, final OnSweetClickListener listener) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(SweetAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        showCancel = isShow;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }
}
