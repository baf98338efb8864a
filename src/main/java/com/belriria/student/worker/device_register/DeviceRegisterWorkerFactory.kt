/*
 * Supplies DeviceRegisterWorker.Factory to Dagger and takes both repositories from injected
 * providers.
 */
package com.belriria.student.worker.device_register

import app.settings.flows.AppSettingsRepository
import dagger.internal.Factory
import device.DeviceRepository
import javax.inject.Provider

class DeviceRegisterWorkerFactory(
    private val deviceRepositoryProvider: Provider<DeviceRepository>,
    private val appSettingsRepositoryProvider: Provider<AppSettingsRepository>,
) : Factory<DeviceRegisterWorker.Factory> {
    /**
     * Each call builds a new worker factory from whatever the two providers return at that moment.
     */
    override fun get(): DeviceRegisterWorker.Factory =
        DeviceRegisterWorker.Factory(deviceRepositoryProvider.get(), appSettingsRepositoryProvider.get())
}
