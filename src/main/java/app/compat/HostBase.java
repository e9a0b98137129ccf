package app.compat;

import android.supportv1.v4.app.FragmentActivity;
import android.view.View;

import java.io.PrintWriter;
import java.util.EmptyStackException;
import java.util.HashMap;

import tree.NameStack;
import tree.TreeNode;

/**
 * Base host holding an activity, its context and its handler, plus helpers for dotted names.
 */
public abstract class HostBase
{

	public int mode;

	public Object store;
	public Object host;
	public Object context;
	public Object handler;

	public HostBase (FragmentActivity activity)
	{

		super ();
		// The activity's handler must be set; otherwise construction fails with a
		// NullPointerException.
		MultiHandler activityHandler = activity.d;
		this.store = new FragmentStore();
		this.host = activity;
		this.context = activity;
		if (activityHandler != null) {
			this.handler = activityHandler;
			this.mode = 0;
			return;
		}
		throw new NullPointerException ("handler == null");
	}

	/**
	 * Puts a backslash in front of every dot of the name.
	 */
	public static String escapeDots (String name)
	{
		// null becomes "". A name without dots is returned unchanged, and existing backslashes are
		// not escaped: "a.b.c" gives "a\.b\.c".
		if (name == null)
		{
			return "";
		}
		int n = name.indexOf ('.');
		if (n < 0)
		{
			return name;
		}
		StringBuffer result = new StringBuffer ();
		int k = 0, m = n;
		while (m >= 0)
		{
			result.append (name.substring (k, m));
			result.append ('\\');
			k = m;
			n = name.indexOf ('.', m + 1);
			m = n;
		}
		result.append (name.substring (k));

		return result.toString ();
	}

	/**
	 * Adds the name to the tree under the path given by the components, starting at the last one.
	 */
	public static void addToTree (HashMap sub, NameStack components, String name)
	{
		// The last component keys into sub. The rest are walked from second-to-last down to first,
		// and the name is stored under the empty key. For example, [x, y, z] puts the name at
		// sub["z"], then "y", then "x", then "". Adding the same path twice adds a second ""
		// entry.
		if (components.size () == 0)
		{
			throw new EmptyStackException ();
		}

		String basename = (String) components.get (components.size () - 1);
		TreeNode leaf = (TreeNode) sub.get (basename);

		if (leaf == null)
		{
			leaf = new TreeNode ();
			sub.put (basename, leaf);
		}
		TreeNode node = leaf;
		for (int n = components.size () - 2; n >= 0; n--)
		{
			String comp = (String) components.get (n);
			int k = node.keys.indexOf (comp);

			if (k < 0)
			{
				node.keys.add (comp);
				TreeNode child = new TreeNode ();
				node.values.add (child);
				node = child;
			}
			else
			{
				node = (TreeNode) node.values.get (k);
			}
		}
		node.keys.add ("");
		node.values.add (name);
	}

	public abstract View findViewById (int id);

	public abstract boolean hasWindow ();

	/**
	 * Joins the names on the stack held in {@code handler} with dots.
	 */
	public final String joinNames ()
	{
		// For example, [a, b] gives "a.b"; substring(1) drops the leading dot.
		NameStack names = (NameStack) this.handler;
		if (names.size () == 0)
		{
			return "";
		}
		StringBuffer result = new StringBuffer ();
		for (int i = 0; i < names.size (); i++)
		{
			result.append ('.');
			result.append ((String) names.get (i));
		}
		return result.substring (1);
	}

	public abstract void dump (PrintWriter writer, String[] args);
}
