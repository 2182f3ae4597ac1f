// Stand-in for androidx.activity's ActivityResultLauncher (activity 1.2+; the build has activity 1.1.0).
// PictureSelector's PictureSelectionModel has a forResult(ActivityResultLauncher) overload, so javac needs
// the type to choose forResult(OnResultCallbackListener) in VideoUploadActivity. Nothing here launches.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    /** Starts the activity for input; its result goes to the callback it was registered with. */
    public abstract void launch(I input);

    /** Stops the callback from receiving results. */
    public abstract void unregister();
}
