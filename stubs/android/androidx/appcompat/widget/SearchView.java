// Stand-in for androidx.appcompat.widget.SearchView (androidx.appcompat, not served): an EditText in a LinearLayout that tells its listener of text changes and submits.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText mSearchSrcTextView;
    private OnQueryTextListener mOnQueryChangeListener;
    private CharSequence mOldQueryText;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the text field is built and it is always shown; androidx's SearchView starts
        // iconified by default and has search and close buttons.
        mSearchSrcTextView = new EditText(context);
        mSearchSrcTextView.setSingleLine(true);
        mSearchSrcTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchSrcTextView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchSrcTextView.setBackground(null);
        addView(mSearchSrcTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Only a resource reference is read for app:queryHint, so a literal string hint is
        // ignored, unlike androidx.
        int hint = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "queryHint", 0);
        if (hint != 0) setQueryHint(context.getText(hint));
        mSearchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // only a text that differs from the last one reaches the listener
                if (mOnQueryChangeListener != null && !TextUtils.equals(s, mOldQueryText)) mOnQueryChangeListener.onQueryTextChange(s.toString());
                mOldQueryText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchSrcTextView.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            // Only search, done or an Enter key press submits, where androidx submits on any
            // editor action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                onSubmitQuery();
                return true;
            }
            return false;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public void setQuery(CharSequence query, boolean submit) {
        mSearchSrcTextView.setText(query);
        if (query != null) mSearchSrcTextView.setSelection(mSearchSrcTextView.length());
        if (submit && query != null && query.length() > 0) onSubmitQuery();
    }

    public CharSequence getQuery() {
        return mSearchSrcTextView.getText();
    }

    public void setQueryHint(CharSequence hint) {
        mSearchSrcTextView.setHint(hint);
    }

    public CharSequence getQueryHint() {
        return mSearchSrcTextView.getHint();
    }

    private void onSubmitQuery() {
        CharSequence query = mSearchSrcTextView.getText();
        if (query != null && query.toString().trim().length() > 0) {
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
