/*
 * Holds the selected position as an observable int, starting at 0, which data-bound views can
 * watch and which setPosition updates for them.
 */
package com.telrevan.captain.activity.model;

import android.databinding.ObservableInt;

import com.telrevan.captain.base.BaseActivity;

public class MainViewModel implements ViewModel {
    private ObservableInt position = new ObservableInt(0);
    private BaseActivity mContext;
    public MainViewModel(BaseActivity context) {
        mContext = context;
    }
    public ObservableInt getPosition() {
        return position;
    }

    /**
     * Sets the value and then calls notifyChange, which makes observers fire even when pos equals
     * the current value; set alone skips that case.
     */
    public void setPosition(int pos){
        position.set(pos);
        position.notifyChange();
    }



}
