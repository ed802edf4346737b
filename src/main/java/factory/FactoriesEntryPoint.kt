package factory

/** Entry point of the view-model component that gives the view-model providers. */
typealias FactoriesEntryPoint = app.di.contract.ComponentContract
