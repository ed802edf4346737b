package app.repositories

/** A repository ObjectWrapper can wrap (its type-9 role); nothing in the app calls into it yet. */
class IdentityRepository
