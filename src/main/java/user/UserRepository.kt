package user

/** The signed-in user's data; its members come with the data layer. */
interface UserRepository
