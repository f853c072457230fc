#!/usr/bin/env python3
"""Compiles, and puts each first-commit file that fails back on not-compiled.txt,
until what is left compiles.  Usage: build/settle.py [PATH_PREFIX ...]
With prefixes, the files under them are first taken off the list (tried again).
Errors in stubs/ or in added files stop it: those are to be mended by hand."""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
LIST = 'not-compiled.txt'
SRC = os.path.abspath('target/src') + '/'
ERR = re.compile(r'(?:file://)?(/[^\s:\[]+\.(?:kt|java))(?::|:\[)(\d+)')


def read():
    with open(LIST) as f:
        return [l.rstrip('\n') for l in f]


def write(lines):
    head = [l for l in lines if l.startswith('#') or not l]
    body = sorted(set(l for l in lines if l and not l.startswith('#')))
    with open(LIST, 'w') as f:
        f.write('\n'.join(head + body) + '\n')


prefixes = sys.argv[1:]
if prefixes:
    write([l for l in read() if l.startswith('#') or not any(l.startswith(p) for p in prefixes)])

for rnd in range(60):
    r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    with open('target/settle.log', 'w') as f:
        f.write(out)
    if r.returncode == 0:
        print(f'settle: compiles; {sum(1 for l in read() if l and not l.startswith("#"))} files left out')
        sys.exit(0)
    bad, other = set(), set()
    for line in out.splitlines():
        if not ('ERROR' in line or line.startswith('e: ')):
            continue
        m = ERR.search(line)
        if not m:
            continue
        path = m.group(1)
        if path.startswith(SRC):
            bad.add(path[len(SRC):])
        else:
            other.add(line.strip())
    if other:
        print('settle: errors outside the first-commit files (mend these by hand):')
        print('\n'.join(sorted(other)[:80]))
        sys.exit(1)
    if not bad:
        print('settle: build fails with no file named; see target/settle.log')
        print('\n'.join(out.splitlines()[-40:]))
        sys.exit(1)
    print(f'settle: round {rnd}: {len(bad)} files put back on the list', flush=True)
    write(read() + sorted(bad))
sys.exit(1)
