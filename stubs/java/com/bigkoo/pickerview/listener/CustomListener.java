// Stand-in for the unserved Android-PickerView library: lets the caller wire the custom layout's views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
