// Stand-in for the unserved Android-PickerView library: an options picker dialog over the app's
// pickerview_custom_options layout, whose NumberPicker (options_picker) holds the options.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.telrevan.captain.R;

import java.util.List;

public class OptionsPickerView {

    private final Dialog dialog;
    private final View view;
    private final NumberPicker picker;
    private final OnOptionsSelectListener listener;

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener, OnOptionsSelectListener listener) {
        this.listener = listener;
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        picker = (NumberPicker) view.findViewById(R.id.options_picker);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        if (customListener != null) {
            customListener.customLayout(view);
        }
        // A dialog is always built here, whereas the library's picker is added over the activity's
        // content unless built with isDialog(true).
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
    }

    public void setPicker(List<?> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the chosen option to the listener. */
    public void returnData() {
        listener.onOptionsSelect(picker.getValue(), 0, 0, view);
    }
}
