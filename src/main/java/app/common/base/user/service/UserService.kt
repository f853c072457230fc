package app.common.base.user.service

/** The user service contract looked up beside the privacy service. */
interface UserService
