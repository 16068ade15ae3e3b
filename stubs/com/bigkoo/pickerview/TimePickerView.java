// Stand-in for Android-PickerView's TimePickerView: only used as a field type.
package com.bigkoo.pickerview;

public class TimePickerView {
}
