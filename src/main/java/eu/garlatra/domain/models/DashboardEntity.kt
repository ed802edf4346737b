package eu.garlatra.domain.models

/** The performance dashboard, see dashboard.DashboardData. */
typealias DashboardEntity = eu.garlatra.domain.models.dashboard.DashboardData
