/*
 * An empty ViewModel that holds no state or methods of its own.
 */
package com.quadetix.xj.vm;

import androidx.lifecycle.ViewModel;

public class ChargeDetailVM extends ViewModel {
}
