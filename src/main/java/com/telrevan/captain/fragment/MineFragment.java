/*
 * Empty platform Fragment whose only member is a no-argument constructor.
 */
package com.telrevan.captain.fragment;

import android.app.Fragment;

public class MineFragment extends Fragment {


    public MineFragment() {

    }


}
