/*
 * Builds one fragment per page, up to document.pageCount. Each fragment gets only its page index.
 * The state adapter may destroy fragments and build them again, so getItem returns a new fragment
 * on every call.
 */
package com.zalvifen.fileviewer.reader.feature.handlefile.signature;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.pageview2.PdfDocument;

/** The pages of the PDF being signed, one PdfSignPageFragment each ("bundle_page" is its index). */
public final class SignaturePagerAdapter extends FragmentStatePagerAdapter {
    public final PdfDocument document;

    public SignaturePagerAdapter(FragmentManager fm, PdfDocument document) {
        // Only the fragment of the visible page is resumed; the others are held no further than
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.document = document;
    }

    @Override
    public int getCount() {
        return this.document.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        PdfSignPageFragment fragment = new PdfSignPageFragment();
        Bundle args = new Bundle();
        // The index goes in as an argument, so it survives the fragment being recreated from saved
        // state.
        args.putInt("bundle_page", position);
        fragment.setArguments(args);
        return fragment;
    }
}
