/*
 * Contract for a value that builds an e4.e_2, lists keyframes and reports a flag.
 */
package animation.path;

import java.util.List;

public interface e_2 {
    e4.e_2 c();

    List getKeyframes();

    boolean e();
}
