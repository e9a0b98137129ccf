/*
 * Inflates fragment_new_file without a parent and binds its one required RecyclerView, rcvFiles,
 * exposed as filesList. getRoot() returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;

import androidx.viewbinding.ViewBinding;

public final class NewFileFragmentBinding implements ViewBinding {

    public final RecyclerView filesList;

    public NewFileFragmentBinding(ConstraintLayout root, RecyclerView filesList) {
        this.root = root;
        this.filesList = filesList;
    }
    /**
     * This field is declared after the constructor but is still a final field assigned there.
     * Declaration order does not affect that assignment.
     */
    public final ConstraintLayout root;
    public static NewFileFragmentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_new_file, null, false);
        RecyclerView filesList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvFiles);
        // With a single lookup there is no id tracking, and the missing-view message always names
        // rcvFiles.
        if (filesList == null) {
            String missingId = root.getResources().getResourceName(R.id.rcvFiles);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new NewFileFragmentBinding((ConstraintLayout) root, filesList);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
