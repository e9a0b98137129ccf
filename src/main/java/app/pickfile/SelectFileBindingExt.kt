package app.pickfile

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FragmentSelectFileBinding

/** The select-file screen's content layout: the binding's root ConstraintLayout. */
val FragmentSelectFileBinding.contentLayout: ConstraintLayout
    get() = root
