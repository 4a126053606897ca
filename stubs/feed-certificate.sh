#!/usr/bin/env bash
# Part of the feed stand-in: makes the self-signed certificate that the feed server's HTTPS port
# uses (feed.p12, in the build directory, never committed). The run and test JVMs trust it through
# -Djavax.net.ssl.trustStore. Its names are the https feed hosts that stubs/hosts points here.
[ -f feed.p12 ] && exit 0
keytool -genkeypair -alias feed -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
  -keystore feed.p12 -storepass feedpass -keypass feedpass -dname CN=feed.stand-in \
  -ext SAN=dns:api.example,dns:news.example,dns:service.example,dns:localhost
