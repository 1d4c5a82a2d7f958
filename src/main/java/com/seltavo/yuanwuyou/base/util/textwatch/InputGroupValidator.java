/*
 * Enables a submit button only while every registered EditText holds text. After create(),
 * setSubmitButton, setListener and addEditTexts are chained. Each added field gets its own
 * ValidationWatcher, and any edit re-checks the whole group through allFilled. The result goes to
 * the optional listener and then to the button, which must be set before the first edit arrives.
 * removeWatchers detaches the watchers again.
 */
package com.seltavo.yuanwuyou.base.util.textwatch;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class InputGroupValidator {

    /**
     * Kept parallel to watchers: index i in each list belongs to the same field.
     */
    private ArrayList<EditText> editTexts = new ArrayList<>();
    private ArrayList<SimpleTextWatcher> watchers = new ArrayList<>();
    public TextView submitButton;
    ValidityListener listener;

    private InputGroupValidator() {
    }

    public static InputGroupValidator create() {
        return new InputGroupValidator();
    }

    private class ValidationWatcher extends SimpleTextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState(allFilled());
        }
    }

    private void addWatchers() {
        Log.i("TAG","调用了遍历editext的方法");
        // Starting at watchers.size() skips fields that are already watched; with two fields
        // watched and one more added, only index 2 is visited.
        for (int i = watchers.size(); i < editTexts.size(); i++) {
            EditText field = editTexts.get(i);
            ValidationWatcher validationWatcher = new ValidationWatcher();
            field.addTextChangedListener(validationWatcher);
            watchers.add(validationWatcher);
        }
    }

    public InputGroupValidator setSubmitButton(TextView button) {
        this.submitButton = button;
        return this;
    }

    public InputGroupValidator setListener(ValidityListener listener) {
        this.listener = listener;
        return this;
    }

    public InputGroupValidator addEditTexts(EditText... textViews) {
        editTexts.addAll(Arrays.asList(textViews));
        addWatchers();
        return this;
    }

    /**
     * Runs on every edit even when the result has not changed, so the listener can hear the same
     * value repeatedly; it hears it before the button changes.
     */
    public void updateButtonState(boolean state) {
        Log.i("TAG","所有edittext"+(state?"有":"没有")+"值了");
        if (listener != null) {
            listener.onValidityChanged(state);
        }
        submitButton.setEnabled(state);
    }

    /**
     * Whitespace-only text counts as filled, since TextUtils.isEmpty checks only for zero length;
     * an empty group returns true.
     */
    public boolean allFilled() {

        for (EditText editText : editTexts) {
            String text = "" + editText.getText();
            if (TextUtils.isEmpty(text)) {
                return false;
            }
        }
        return true;
    }

    public void removeWatchers() {
        if(editTexts==null||watchers==null){
            return;
        }
        // Pairs fields and watchers by index, so nothing is detached unless both lists have the
        // same length; neither list is cleared.
        if(editTexts.size()==watchers.size()) {
            for (int i = 0; i < editTexts.size(); i++) {
                if (editTexts.get(i) != null&&watchers.get(i)!=null) {
                    editTexts.get(i).removeTextChangedListener(watchers.get(i));
                }
            }
        }
    }
}
