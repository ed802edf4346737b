// Stand-in for android-pdfview's document decoding task (shrunk to Z8.c_2), which is not served.
package Z8;

import android.net.Uri;
import android.os.AsyncTask;

import com.joanzapata.pdfview.PDFView;

/** Decodes the document at c for the view d (b: whether c is an asset); the stand-in decodes nothing. */
public class c_2 extends AsyncTask<Void, Void, Void> {
    public boolean b;
    public Uri c;
    public PDFView d;

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
