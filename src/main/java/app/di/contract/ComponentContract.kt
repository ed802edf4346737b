package app.di.contract

/** The view-model component's contract: it is a generated component that holds the view-model providers. */
interface ComponentContract : u9.a_2
