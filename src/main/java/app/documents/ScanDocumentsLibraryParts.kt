// Left out of the build: ScanDocuments' original row loop over Room's insertion adapter (bind is protected in EntityInsertionAdapter; the class now calls insert(list)) and its empty Main block, verbatim.
package app.documents

private suspend fun DocScanner.scanDocumentsLibraryParts(newArrayList: List<Any?>) {
        val insertAdapter = insertDao.insertAdapter
        val insertStatement = insertAdapter.d()
        try {
            // One prepared statement is reused for every row and released in the finally block.
            for (item in newArrayList) {
                insertAdapter.B(insertStatement, item)
                insertStatement.b0()
            }
        } finally {
            insertAdapter.w(insertStatement)
        }
    withContext(Dispatchers.Main) {

    }
}
