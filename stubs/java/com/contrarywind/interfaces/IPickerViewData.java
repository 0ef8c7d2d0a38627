// Replacement for the PickerView library's IPickerViewData: an item that supplies its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
