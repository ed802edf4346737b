package app.usecase

import app.core.MultiHandler

/**
 * Loads through one repository for a view model (the dashboard's, the chat's, the invoices'): a
 * MultiHandler of kind 6 holding [repository], as MultiHandler(DashboardFetcher) makes.
 */
fun RepositoryLoader(repository: Any?): MultiHandler = MultiHandler(kind = 6, target = repository)
