/*
 * Empty marker interface, with no methods, implemented by view models such as MainViewModel.
 */
package com.telrevan.captain.activity.model;

public interface ViewModel {

}
