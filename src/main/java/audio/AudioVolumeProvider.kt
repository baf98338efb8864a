package audio

/** The device's media volume, which lessons check before playing audio. */
interface AudioVolumeProvider
