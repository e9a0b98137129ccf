package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

/**
 * Empty type. On first attach, HiltBaseFragment casts its generated component to it.
 */
public interface SignPageComponentEntryPoint {
}
