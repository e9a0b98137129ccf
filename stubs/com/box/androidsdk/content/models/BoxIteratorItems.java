// Stand-in for the Box Android SDK (not served): the items of a folder listing.
package com.box.androidsdk.content.models;

import java.util.ArrayList;

public class BoxIteratorItems extends ArrayList<Object> {
}
