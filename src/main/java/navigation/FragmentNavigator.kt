package navigation

/**
 * Type of the `fragmentNavigator` / `networkErrorDialogRecorder` field the injectors set on screens;
 * they fill it with the app's network-error dialog recorder.
 */
interface FragmentNavigator
