package com.zalvifen.fileviewer.reader.feature.handlefile.scan.stores.scanned;

// Left out of the build: ScannedPdfsActivity.initView's page-change registration, kept verbatim. It writes into
// ViewPager2's private callback list with an R8-merged callback (viewpager2.adapter.c_2 kind 3) whose app
// behaviour is not known; the tabs are kept in step by TabLayoutMediator instead.
abstract class ScannedPdfsActivityLibraryParts {
    final void registerPageCallback() {
        // Registers the page change callback directly in the pager's callback list
        ViewPager2 viewPager = ((ActivityScannedPdfsBinding) getBinding()).pager;
        androidx.viewpager2.adapter.c_2 callbackCompat = new androidx.viewpager2.adapter.c_2(this, 3);
        ((List) viewPager.c.b).add(callbackCompat);
    }
}
