package app.handlers

import androidx.fragment.app.FragmentActivity
import app.databinding.SearchToolbarBinding
import com.documentreader.documentviewer.office.R
import databinding.ToolbarBinding

/**
 * Kotlin callers' forms of ToolbarController: setupToolbar is ToolbarController.configure with
 * named arguments, each default being what configure's mask bit stands for.
 */
fun ToolbarController.setupToolbar(
    title: String = "",
    startIconColor: Int = R.color.black,
    titleColor: Int = R.color.black,
    lightBackgroundColor: Int = R.color.primary2,
    darkBackgroundColor: Int = R.color.primary5,
    endIconRes: Int? = null,
    startIconRes: Int? = R.drawable.icon_back,
    button1IconRes: Int? = null,
    button2IconRes: Int? = null,
    endIconColor: Int? = null,
    button1IconColor: Int? = null,
    button2IconColor: Int? = null
) = ToolbarController.configure(
    this, title, startIconColor, titleColor, lightBackgroundColor, darkBackgroundColor, endIconRes, startIconRes,
    button1IconRes, button2IconRes, endIconColor, button1IconColor, button2IconColor, 0
)

/** The snapshot screen names the end icon rightIcon. */
fun ToolbarController.setupToolbar(
    title: String,
    startIconColor: Int,
    titleColor: Int,
    lightBackgroundColor: Int,
    rightIcon: Int
) = setupToolbar(title, startIconColor, titleColor, lightBackgroundColor, endIconRes = rightIcon)

/** ToolbarBinding binds the same layout (toolbar_search) as SearchToolbarBinding. */
fun ToolbarController.init(toolbar: ToolbarBinding, fragmentActivity: FragmentActivity) =
    init(SearchToolbarBinding.bind(toolbar.root), fragmentActivity)

/** The settings and feedback screens' name for setupToolbar, with the title colour. */
fun ToolbarController.setTitle(title: String, titleColor: Int = R.color.black) = setupToolbar(title, titleColor = titleColor)
