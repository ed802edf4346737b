/*
 * Lets an implementer write its state into an Android Bundle under a string tag.
 */
package callback;

import android.os.Bundle;

public interface BundleCallback {

    public void saveState(Bundle b, String tag);

}
