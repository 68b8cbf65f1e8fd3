// Stand-in for androidx.appcompat.app.AlertDialog (androidx.appcompat, not served): the framework AlertDialog, built from a layout.
package androidx.appcompat.app;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Extends the framework AlertDialog, where androidx's AlertDialog extends AppCompatDialog.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private int mViewLayoutResId;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(int layoutResId) {
            mViewLayoutResId = layoutResId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext);
            if (mViewLayoutResId != 0) dialog.setView(LayoutInflater.from(dialog.getContext()).inflate(mViewLayoutResId, null));
            dialog.setCancelable(mCancelable);
            if (mCancelable) dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
