package analytics

import navigation.FragmentNavigator

/** Records the network-error dialogs screens show; screens hold it as their [FragmentNavigator]. */
interface NetworkErrorDialogRecorder : FragmentNavigator
