/*
 * Keeps the profile header image in step with the view model's user. ProfileImageFlow maps each
 * non-null User to its profileImageUri, and ProfileImageBinder loads that URI into the header
 * through AppModule.loadImage. invokeSuspend wires the two together and stays suspended while the
 * user flow is collected.
 */
package app.feature.profile

import com.belriria.student.R
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.model.user.User
import imageloading.AppModule
import listener.ImageLoadListener
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class ProfileImageLoadCoroutine(
    private val fragment: ProfileFragment
) {

    suspend fun invokeSuspend() {
        // collectLatest cancels a load still in progress when a newer URI arrives, so the header
        // ends on the latest user's image.
        ProfileImageFlow(fragment.viewModel.user.filterNotNull()).collectLatest(
            ProfileImageBinder(fragment)
        )
    }

    class ProfileImageBinder(
        private val fragment: ProfileFragment
    ) : suspend (String) -> Unit {

        /**
         * The image is cropped to a circle, and the shimmer layout and placeholder drawable go to
         * loadImage with it.
         */
        override suspend fun invoke(uri: String) {
            AppModule.loadImage(
                fragment.binding.header.profileImage.shimmerLayout, fragment.requestManager,
                fragment.binding.header.profileImage.image, uri,
                R.drawable.ic_profile_placeholder,
                RequestOptions().circleCrop(),
                ImageLoadListener(
                    fragment.binding.header.profileImage.image.getContext()
                )
            )
        }
    }

    class ProfileImageFlow(
        private val source: Flow<User>
    ) : Flow<String> {

        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(ProfileImageUriCollector(collector))
        }

        class ProfileImageUriCollector(
            private val collector: FlowCollector<String>
        ) : FlowCollector<Any?> {

            /**
             * The value arrives as Any?, so a non-User throws here.
             */
            override suspend fun emit(value: Any?) {
                collector.emit(
                    (value as User).profileImageUri
                )
            }
        }
    }
}
