package app.repositories

/** A repository ObjectWrapper can wrap (its type-10 role); nothing in the app calls into it yet. */
class AccountRepository
