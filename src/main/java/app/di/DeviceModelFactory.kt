package app.di

import android.os.Build
import util.Strings

class DeviceModelFactory(
    private val module: AppModule,
) : dagger.internal.Factory<String> {

    override fun `get`(): String {
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // The manufacturer is put in front of the model name when the check fails
        if (!model!!.contains(manufacturer!!)) {
            // Example: manufacturer "Acme" and model "X1" give "Acme X1".
            model = Strings.concat(manufacturer, " ", model)
        }
        dagger.internal.Preconditions.checkNotNullFromProvides(model)
        return model
    }
}
