// Stand-in for android-pdfview's page rendering task (shrunk to Z8.g_2), which is not served.
package Z8;

import android.os.AsyncTask;

import com.joanzapata.pdfview.PDFView;

import java.util.ArrayList;

/** Renders the queued parts b of the view c's pages; the stand-in renders nothing. */
public class g_2 extends AsyncTask<Void, Void, Void> {
    public ArrayList<Object> b;
    public PDFView c;

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
