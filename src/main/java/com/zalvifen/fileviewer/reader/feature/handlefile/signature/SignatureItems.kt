package com.zalvifen.fileviewer.reader.feature.handlefile.signature

import app.ui2.WrapData
import java.io.File

/** The saved signature files as the list's rows (DocListAdapter's own setItems takes DocFiles). */
fun SignatureItemBinder.setItems(files: List<File>) {
    items.clear()
    files.forEach { items.add(WrapData(it, null, 2)) }
    notifyDataSetChanged()
}
