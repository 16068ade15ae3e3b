package com.example.a14409.countdownday.ui.view;

/**
 * Only its type is used (an unused MainFragment field); deleting asks through an AlertDialog there.
 */
public class DeleteDialog {
}
