/*
 * Dialog action type whose constructor accepts only the right-aligned dialog layout.
 */
package com.zallezo.component.dialog

class ZallezoDialogActionRight(dialogLayout: ZallezoDialogLayoutRight) : ZallezoDialogAction(dialogLayout)
