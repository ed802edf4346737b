/*
 * Holds a repository adapter and a single-delivery event stream for a PDF screen; no methods act
 * on them here.
 */
package app.ui2;

import androidx.lifecycle.ViewModel;

import app.liveevent.SingleLiveEvent;

import app.remote2.RepositoryCallAdapter;

public final class PdfViewModel extends ViewModel {

    /*
     * The repository used to access the data.
     */
    public final RepositoryCallAdapter repository;

    public final SingleLiveEvent events;

    public PdfViewModel(final RepositoryCallAdapter repo) {
        this.repository = repo;
        events = new SingleLiveEvent();
    }

}
