/*
 * Inflates fragment_list_tool and binds a nested EmptyStateBinding from the noFile view and a
 * RecyclerView from rcvFile, with getRoot() returning the FrameLayout root. Unlike the other
 * inflaters here, id moves to rcvFile only after that lookup has failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.documentreader.documentviewer.office.R;

import androidx.viewbinding.ViewBinding;

public final class ListToolFragmentBinding implements ViewBinding {
    public final RecyclerView fileList;
    public final EmptyStateBinding noFileBinding;
    public final FrameLayout root;

    public ListToolFragmentBinding(FrameLayout root, EmptyStateBinding noFileBinding, RecyclerView fileList) {
        this.root = root;
        this.noFileBinding = noFileBinding;
        this.fileList = fileList;
    }

    public static ListToolFragmentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_list_tool, null, false);
        int id = R.id.noFile;
        View noFile = ViewBindings.findChildViewById(root, R.id.noFile);
        if (noFile != null) {
            // The nested binding is built before rcvFile is checked, so it is created even when
            // inflate() goes on to throw.
            EmptyStateBinding noFileBinding = EmptyStateBinding.bind(noFile);
            RecyclerView fileList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcvFile);
            if (fileList != null) {
                return new ListToolFragmentBinding((FrameLayout) root, noFileBinding, fileList);
            }
            // Reaching this line means noFile was found but rcvFile was not. If noFile itself is
            // missing, id still names noFile.
            id = R.id.rcvFile;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
