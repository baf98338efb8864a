package app.feature.profile

import com.belriria.student.R
import com.belriria.student.feature.dashboard.profile.ProfileFragment
import com.belriria.student.model.user.User
import imageloading.AppModule
import listener.ImageLoadListener
import xd.X_2
import xd.g_2
import xd.h_2
import xd.i_2

class ProfileImageLoadCoroutine(
    private val fragment: ProfileFragment
) {

    /**
     * Collects the user source, maps each User to its profileImageUri and binds each uri to the
     * header image.
     */
    suspend fun invokeSuspend() {
        i_2.e(
            ProfileImageFlow(X_2(fragment.viewModel.user)),
            ProfileImageBinder(fragment)
        )
    }

    class ProfileImageBinder(
        private val fragment: ProfileFragment
    ) : suspend (String) -> Unit {

        override suspend fun invoke(uri: String) {
            AppModule.loadImage(
                fragment.binding.header.profileImage.shimmerLayout, fragment.requestManager,
                fragment.binding.header.profileImage.image, uri,
                R.drawable.ic_profile_placeholder,
                n3.g_2().c0(
                    e3.l_2.b, e3.k_2()
                ) as n3.g_2,
                ImageLoadListener(
                    fragment.binding.header.profileImage.image.getContext()
                )
            )
        }
    }

    class ProfileImageFlow(
        private val source: X_2<User>
    ) : g_2<String> {

        override suspend fun a(collector: h_2<String>) {
            source.a(ProfileImageUriCollector(collector))
        }

        class ProfileImageUriCollector(
            private val collector: h_2<String>
        ) : h_2<Any?> {

            /**
             * Each emitted value must be a User. Any other type throws ClassCastException before
             * the downstream collector is reached.
             */
            override suspend fun b(value: Any?) {
                collector.b(
                    (value as User).profileImageUri
                )
            }
        }
    }
}
