package app.databinding

/** The binding of layout/item_file_convertl.xml under the other name that the tool lists' click handler casts its rows to. */
typealias ItemFileConvertlBinding = FileItemBinding
