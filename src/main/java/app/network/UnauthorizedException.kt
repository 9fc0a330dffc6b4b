package app.network

import java.io.IOException

/** A 401 on the OTP verify path: the code or credentials were refused. */
class UnauthorizedException : IOException("Unauthorized")
