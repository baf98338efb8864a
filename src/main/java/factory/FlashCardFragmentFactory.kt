package factory

import androidx.fragment.app.FragmentFactory

/** Makes the flash card fragments that the flash cards pager and the flash card sheet hold. */
class FlashCardFragmentFactory : FragmentFactory()
