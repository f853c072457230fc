#!/usr/bin/env python3
"""git merge driver for not-compiled.txt: a file is off the list if either side took it off;
a file either side put on anew stays on.  Set up with:
  git config merge.leftout.driver 'python3 build/merge-leftout.py %O %A %B'"""
import sys
base, ours, theirs = (set(open(p).read().splitlines()) for p in sys.argv[1:4])
keep = (ours & theirs) | (ours - base) | (theirs - base)
head = sorted(l for l in keep if l.startswith('#'))
body = sorted(l for l in keep if l and not l.startswith('#'))
open(sys.argv[2], 'w').write('\n'.join(head + body) + '\n')
