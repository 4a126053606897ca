#!/usr/bin/env bash
# The start: runs the app under Robolectric against the feed stand-in (sample data in stubs/data)
# and prints each screen it opens. Arguments are taps made in order on the current screen, each
# viewIdName or viewIdName:position (a RecyclerView row), e.g. ./start.sh recycler_view_menu:2
cd "$(dirname "$0")" || exit 1
exec mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dtaps="$*"
